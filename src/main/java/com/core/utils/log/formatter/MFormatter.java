/*
 * Base formatter that logs an object as its plain toString() result.
 */
package com.core.utils.log.formatter;

/**
 * MFormatter
 *
 */
public abstract class MFormatter implements IFormatter {

    @Override
    public String format(Object data) {
        return data.toString();
    }

}
