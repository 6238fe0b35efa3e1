// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's constants and small text helpers.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    /** Wraps text in a grey font tag for Html.fromHtml. */
    public static String covert2HTMLStringGray(String text) {
        return "<font color=\"#999999\">" + text + "</font>";
    }
}
