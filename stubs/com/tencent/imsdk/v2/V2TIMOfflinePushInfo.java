// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title, desc, ext;
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getDesc() { return desc; }
    public void setExt(byte[] ext) { this.ext = ext == null ? null : new String(ext); }
}
