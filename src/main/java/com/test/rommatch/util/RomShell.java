/*
 * Runs one external command through Runtime.exec and keeps only the first line of its standard
 * output, turning every failure into an empty string.
 */
package com.test.rommatch.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 执行系统命令（如读取 ROM 属性），返回第一行输出；失败返回空串
 */
public final class RomShell {

    private RomShell() {
    }

    public static String invoke(String command, String argument) {
        try {
            // A null or empty argument leaves the command alone instead of adding a trailing
            // space.
            String cmd = argument == null || argument.isEmpty() ? command : command + " " + argument;
            Process process = Runtime.getRuntime().exec(cmd);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return line == null ? "" : line;
            }
        } catch (Exception e) {
            return "";
        }
    }
}
