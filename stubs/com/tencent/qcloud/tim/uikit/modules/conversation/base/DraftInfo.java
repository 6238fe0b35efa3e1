// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): a conversation's draft (text, time in seconds).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class DraftInfo {
    private String draftText;
    private long draftTime;

    public String getDraftText() { return draftText; }
    public void setDraftText(String draftText) { this.draftText = draftText; }
    public long getDraftTime() { return draftTime; }
    public void setDraftTime(long draftTime) { this.draftTime = draftTime; }
}
