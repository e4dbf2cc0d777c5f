/*
 * Holds the printer, thread helper and formatter that the ELog(LogConfig) constructor installs
 * globally. They can only be set through Builder, because LogConfig has no setters. The Builder
 * starts from the same defaults ELog uses: Printer, LogThread and Formatter. Each setter replaces
 * one of them and returns the builder for chaining. build() copies the current three values into a
 * new LogConfig, so later changes to the builder do not affect configs that were already built.
 * Values are not checked, so a null passed to a setter ends up in the config as null.
 */
package com.core.utils.log;

import com.core.utils.log.formatter.IFormatter;
import com.core.utils.log.impl.Formatter;
import com.core.utils.log.impl.LogThread;
import com.core.utils.log.impl.Printer;
import com.core.utils.log.printer.IPrinter;
import com.core.utils.log.thread.IThread;

/**
 * 日志配置文件
 *
 */
public class LogConfig {

    private IPrinter iPrinter;
    private IThread iThread;
    private IFormatter iFormatter;

    public IPrinter getPrinter() {
        return iPrinter;
    }

    public IThread getThread() {
        return iThread;
    }

    public IFormatter getFormatter() {
        return iFormatter;
    }

    public static class Builder {

        /**
         * 初始化Printer
         */
        private IPrinter iPrinter = new Printer();

        /**
         * 初始化Thread
         */
        private IThread iThread = new LogThread();

        /**
         * 初始化Formatter
         */
        private IFormatter iFormatter = new Formatter();

        /**
         * 构造方法
         */
        public Builder() {
        }

        /**
         * 设置Printer
         *
         * @param printer
         * @return
         */
        public Builder setPrinter(IPrinter printer) {
            this.iPrinter = printer;
            return this;
        }

        /**
         * 设置Thread
         *
         * @param thread
         * @return
         */
        public Builder setThread(IThread thread) {
            this.iThread = thread;
            return this;
        }

        /**
         * 设置Formatter
         *
         * @param formatter
         * @return
         */
        public Builder setFormatter(IFormatter formatter) {
            this.iFormatter = formatter;
            return this;
        }

        /**
         * 创建LogConfig
         *
         * @return
         */
        public LogConfig build() {
            LogConfig logConfig = new LogConfig();
            logConfig.iPrinter = iPrinter;
            logConfig.iThread = iThread;
            logConfig.iFormatter = iFormatter;

            return logConfig;
        }
    }
}
