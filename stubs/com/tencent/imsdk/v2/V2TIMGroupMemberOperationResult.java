// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    public static final int OPERATION_RESULT_FAIL = 0, OPERATION_RESULT_SUCC = 1, OPERATION_RESULT_INVALID = 2,
            OPERATION_RESULT_PENDING = 3, OPERATION_RESULT_OVERLIMIT = 4;
    private final String memberID;
    private final int result;
    public V2TIMGroupMemberOperationResult(String memberID, int result) { this.memberID = memberID; this.result = result; }
    public String getMemberID() { return memberID; }
    public int getResult() { return result; }
}
