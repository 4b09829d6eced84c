// Stand-in for the xbase tools library (not served by any registry): a flag that lets one
// request run at a time.
package com.enjoy.xbase.tools;

public class CommitLock {
    private boolean locked;

    /** true: 已拿到锁 (之前未锁); false: 已被占用 */
    public synchronized boolean getCommitLock() {
        if (locked) return false;
        locked = true;
        return true;
    }

    public synchronized void setCommitUnLock() {
        locked = false;
    }
}
