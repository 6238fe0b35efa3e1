// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;
    public V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> list) { this.nextSeq = nextSeq; this.memberInfoList = list; }
    public long getNextSeq() { return nextSeq; }
    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() { return memberInfoList; }
}
