/*
 * Pretty-prints bracketed text such as JSON by inserting newlines and tabs around braces, brackets
 * and commas.
 */
package com.core.utils.log.impl;

import com.core.utils.log.formatter.MFormatter;

/**
 * Formatter的实现类
 *
 */
public class Formatter extends MFormatter {

    @Override
    public String format(Object data) {
        return getInfo(data.toString());
    }

    /**
     * 格式化字符串
     * @param s
     * @return
     */
    private String getInfo(String s) {
        // level is one more than the current nesting depth. Opening brackets indent by level tabs,
        // commas by level - 1, and closing brackets by level - 2.
        int level = 1;
        StringBuilder jsonSb = new StringBuilder(s.trim());

        for (int index = 0; index < jsonSb.length(); ++index) {
            if ("{".equals(jsonSb.charAt(index) + "") || "[".equals(jsonSb.charAt(index) + "")) {
                // index is moved past every inserted character so the scan resumes right after the
                // inserted text. Tracing "{a:1,b:2}" this way gives "{\n\ta:1,\n\tb:2\n}".
                ++index;
                jsonSb.insert(index, "\n");

                for (int tab = 0; tab < level; ++tab) {
                    ++index;
                    jsonSb.insert(index, "\t");
                }
                ++level;
            } else if (",".equals(jsonSb.charAt(index) + "")) {
                ++index;
                jsonSb.insert(index, "\n");

                for (int tab = 0; tab < level - 1; ++tab) {
                    ++index;
                    jsonSb.insert(index, "\t");
                }
            } else if ("}".equals(jsonSb.charAt(index) + "") || "]".equals(jsonSb.charAt(index) + "")) {
                jsonSb.insert(index, "\n");
                ++index;

                // indentation goes before the closing bracket; index ends on the bracket
                for (int tab = 0; tab < level - 2; ++tab) {
                    jsonSb.insert(index, "\t");
                    ++index;
                }
                --level;
            }
        }

        return jsonSb.toString();
    }

}
