package com.core.utils.log.impl;

import com.core.utils.log.printer.MPrinter;

/**
 * The printer ELog uses by default: MPrinter's Log.println output, with dividers at info priority.
 */
public class Printer extends MPrinter {

    /**
     * Prints the divider line at info priority.
     */
    @Override
    public void printDivider(String tag, String divider) {
        printLog(INFO, tag, divider);
    }
}
