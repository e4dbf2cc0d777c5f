/*
 * Checks that CMDUtils.exec returns the full output of seq 1 20000, which is larger than a pipe's
 * buffer. It runs the command both as an argument array and as one string. The script writes the
 * same output to stderr, so that stream has to be read as well; the timeout makes a stuck read
 * fail instead of hanging.
 */
package com.core.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CMDUtilsTest {

    /** seq 1 20000 writes about 106 KiB, more than a pipe holds. */
    @Test(timeout = 20000)
    public void commandsWithMoreOutputThanThePipeHoldsReturnIt() throws Exception {
        assertTrue(CMDUtils.exec(new String[]{"seq", "1", "20000"}).endsWith("\n19999\n20000\n"));
        assertTrue(CMDUtils.exec("seq 1 20000").endsWith("\n19999\n20000\n"));

        File script = File.createTempFile("stderr", ".sh");
        script.deleteOnExit();
        Files.write(script.toPath(), "seq 1 20000 >&2\n".getBytes());
        assertTrue(CMDUtils.exec("sh " + script.getPath()).endsWith("\n19999\n20000\n"));
    }
}
