/*
 * Two shared static int flags. ColorAdapter sets from to 1 before it opens the video player.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

public class MITAVIA_Constant {
    public static int load = 0;
    public static int from = 0;
}
