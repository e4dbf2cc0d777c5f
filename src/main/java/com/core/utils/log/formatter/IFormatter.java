/*
 * Turns any object into the string that ELog.o() logs.
 */
package com.core.utils.log.formatter;

/**
 * Formatter
 *
 */
public interface IFormatter {

    public String format(Object obj);

}
