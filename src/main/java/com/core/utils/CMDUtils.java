/*
 * Runs system commands. It detects root by checking the su binaries. reboot and screenshot write
 * commands into an su shell's input. The two exec overloads run a command without a shell and
 * return its combined stdout and stderr as text. Exceptions are printed and swallowed: exec
 * returns whatever output it collected, screenshot returns false, and reboot does nothing more.
 * isExecutable, exec and screenshot destroy their process in finally.
 */
package com.core.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * 使用linux命令
 */

public class CMDUtils {

    private static final String TAG = "CMDUtils";

    public static final String CMD_SU = "su";
    public static final String CMD_EXIT = "exit\n";
    public static final String CMD_REBOOT = "reboot";
    public static final String LINE_END = "\n";
    public static final String XBIN_PATH = "/system/xbin/su";
    public static final String BIN_PATH = "/system/bin/su";

    public static boolean isRoot() {
        // && binds tighter than ||, so one of the two paths must both exist and pass the execute
        // check.
        return new File(XBIN_PATH).exists() && isExecutable(XBIN_PATH)
                || new File(BIN_PATH).exists() && isExecutable(BIN_PATH);
    }

    /**
     * Reads the first line of "ls -l" output. Character 3 of the mode string is the owner execute
     * slot: "-rwsr-xr-x" has 's' (setuid) and returns true, while "-rw-r--r--" has '-' and returns
     * false.
     */
    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String str = br.readLine();
            // Empty output, or a line shorter than four characters, counts as not executable.
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x') {
                    return true;
                }
            }
            // This return sits inside the try block, so the finally block still destroys the
            // process.
            return false;
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    /**
     * 重启系统
     */
    public static void reboot() {
        Log.d(TAG, "重启系统");
        try {
            // reboot runs inside su, and exit then ends su's shell.
            PrintStream printStream = new PrintStream(Runtime.getRuntime().exec(CMD_SU).getOutputStream());
            printStream.print(CMD_REBOOT + LINE_END + CMD_EXIT);
            // Closing flushes the commands into su and ends its input. The process is neither
            // waited for nor destroyed, so the method returns as soon as the commands are written.
            printStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each array element is one argument, with no shell and no splitting, so {"ls", "-l",
     * "/sdcard"} runs ls with two arguments and spaces inside an element are kept.
     */
    public static String exec(String[] command) {
        StringBuilder sb = new StringBuilder();
        Process process = null;
        BufferedReader reader = null;
        try {
            ProcessBuilder builder = new ProcessBuilder();
            builder.redirectErrorStream(true);// 错误流合并到输出流
            process = builder.command(command).start();// 开始执行系统指令(此指令最好在一个单独的线程中执行)
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets "\n" added back. Non-empty
                // output therefore always ends with "\n".
                sb.append(line + LINE_END);
            }
            // The output is read to its end first, so the command never blocks on a full pipe.
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After an exception this returns the output read so far, or "" if the process never
        // started.
        return sb.toString();
    }

    /**
     * The string is split on whitespace and run with no shell, so pipes, redirects and quotes are
     * not interpreted. Standard error is merged into the output, so neither pipe can fill up.
     */
    public static String exec(String command) {
        Log.d(TAG, "cmd: " + command);
        StringBuilder sb = new StringBuilder();
        Process process = null;
        BufferedReader reader = null;
        try {
            // For example, "  ls   -l /data " is trimmed and split into ["ls", "-l", "/data"].
            process = new ProcessBuilder(command.trim().split("\\s+")).redirectErrorStream(true).start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + LINE_END);
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Writes "screencap -p <path>" into an su shell. The path is pasted in unquoted, so a path
     * with spaces reaches screencap as several arguments. true means only that su started and
     * exited without an exception; screencap's own result is not checked.
     */
    public static boolean screenshot(String mPath) {
        Log.d(TAG, "screenshot: filePath = " + mPath);
        Process process = null;
        PrintStream printStream = null;
        try {
            process = Runtime.getRuntime().exec(CMD_SU);
            // Buffers the written command in memory, up to 8192 bytes, until it is flushed.
            printStream = new PrintStream(new BufferedOutputStream(process.getOutputStream(), 8192));
            printStream.println("screencap -p " + mPath + LINE_END);
            printStream.flush();
            // Closing ends su's input so its shell exits and waitFor can return. Without it,
            // waitFor would wait for more commands.
            printStream.close();
            process.waitFor();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (printStream != null) {
                    printStream.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
