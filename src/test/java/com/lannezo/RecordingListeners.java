/*
 * Collects every callback from the three listener interfaces into one shared list, in the order
 * they arrive, so a test can compare the whole sequence with one expected list. Each entry also
 * carries the pno or the close flag where the callback has one.
 */
package com.lannezo;

import com.lannezo.pInterface.lanneZoExitListener;
import com.lannezo.pInterface.lanneZoGgListener;
import com.lannezo.pInterface.lanneZoPListener;

import java.util.ArrayList;
import java.util.List;

/** Records each callback the SDK gives, in order, as a short word. */
public class RecordingListeners implements lanneZoPListener, lanneZoExitListener, lanneZoGgListener {
    /**
     * Tests compare this list with Arrays.asList and clear it between steps, so the exact text of
     * each entry is part of what they check.
     */
    public final List<String> events = new ArrayList<String>();

    @Override public void onSuccess(int pno) { events.add("success " + pno); }
    @Override public void onFalse(int pno) { events.add("false " + pno); }
    @Override public void onCancel(int pno) { events.add("cancel " + pno); }
    @Override public void onExit() { events.add("exit"); }
    @Override public void onCancel() { events.add("cancel"); }
    @Override public void onCompleteAward() { events.add("award"); }
    @Override public void onClose(boolean isCached) { events.add("close " + isCached); }
    @Override public void onClick() { events.add("click"); }
    /**
     * The failure text is dropped, so a test can see that a failure happened but not why.
     */
    @Override public void onFailed(String failed) { events.add("failed"); }
    @Override public void onGgShow() { events.add("show"); }
}
