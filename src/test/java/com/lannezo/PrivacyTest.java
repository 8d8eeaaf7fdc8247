/*
 * Robolectric tests of the consent panel, the two document dialogs, the full privacy policy and
 * the age notice. Each dialog is taken as the latest one ShadowDialog saw. Its parts are found by
 * the tags title_sdk, message_sdk, positive_sdk and negtive_sdk, and panel buttons are found by
 * their label. The tests check the text, the single-button layout, and that each dialog closes
 * after its button is pressed.
 */
package com.lannezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lannezo.nousead.AgreementDialog;
import com.lannezo.nousead.lanneZoDocumentDialog;
import com.lannezo.nousead.lanneZoConsentPanel;
import com.lannezo.utiltool.DialogLibaoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PrivacyTest extends SdkTestBase {

    /**
     * Searches the whole window, so it finds the tagged view wherever the layout puts it.
     */
    static View tagged(Dialog dialog, String tag) {
        return dialog.getWindow().getDecorView().findViewWithTag(tag);
    }

    static String text(Dialog dialog, String tag) {
        return ((TextView) tagged(dialog, tag)).getText().toString();
    }

    /**
     * Matches the label exactly and fails the test when no child button carries it.
     */
    static Button panelButton(lanneZoConsentPanel panel, String label) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View child = panel.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button " + label);
    }

    static lanneZoConsentPanel shownPanel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The consent panel must be shown in a DialogLibaoView with FLAG_FULLSCREEN set, and the
        // first child of its content view is the panel itself.
        assertTrue(dialog instanceof DialogLibaoView && dialog.isShowing());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (lanneZoConsentPanel) content;
    }

    @Test
    public void consentPanelAgreeClosesAndCallsBack() {
        final int[] agreed = new int[1];
        sdk.showDialogYszc(game, () -> agreed[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        lanneZoConsentPanel panel = shownPanel();

        // Index 1 is the agree line, because the panel adds the notice first.
        TextView agreeText = (TextView) panel.getChildAt(1);
        Spanned spanned = (Spanned) agreeText.getText();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            link.onClick(agreeText);
            // idle(0) runs whatever the link posted before the latest dialog is read.
            idle(0);
            Dialog document = ShadowDialog.getLatestDialog();
            assertTrue(document instanceof lanneZoDocumentDialog);
            String name = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            // Each link text is its document title in book-title marks, so 《用户服务协议》 must open the
            // dialog titled 用户服务协议.
            assertEquals(name, "《" + text(document, "title_sdk") + "》");
            document.dismiss();
        }

        panelButton(panel, "同意").performClick();
        assertEquals(1, agreed[0]);
        assertFalse(dialog.isShowing());
        // Agreeing must not finish the game.
        assertFalse(game.isFinishing());
    }

    @Test
    public void consentPanelRefuseClosesAndExits() {
        final int[] agreed = new int[1];
        sdk.showDialogYszc(game, () -> agreed[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        panelButton(shownPanel(), "不同意并退出").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, agreed[0]);
        // Refusing finishes the game through SApplication.exit without running the callback.
        assertTrue(game.isFinishing());
    }

    @Test
    public void documentsShowTheirTextAndCloseOnTheButton() throws Exception {
        String[][] documents = {{"ysxy.txt", "隐私政策"}, {"yhxy.txt", "用户服务协议"}};
        for (String[] document : documents) {
            if (document[0].equals("ysxy.txt")) {
                sdk.ysxy(game);
            } else {
                sdk.yhxy(game);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof lanneZoDocumentDialog && dialog.isShowing());
            assertEquals(document[1], text(dialog, "title_sdk"));
            try (InputStream in = app.getAssets().open(document[0])) {
                // The message must equal the whole asset read as UTF-8, line breaks included,
                // which readAssetText keeps.
                assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), text(dialog, "message_sdk"));
            }
            assertTrue(text(dialog, "message_sdk").contains("\n"));
            // The negative button is gone in the single-button dialogs.
            assertEquals(View.GONE, tagged(dialog, "negtive_sdk").getVisibility());
            tagged(dialog, "positive_sdk").performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void fullPolicyNamesTheCompanyFromConfig() {
        sdk.ysxy1(game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("隐私政策", text(dialog, "title_sdk"));
        // The full policy opens with a welcome sentence that names the company.
        assertTrue(text(dialog, "message_sdk").startsWith("欢迎您选择由示例网络科技有限公司（以下简称“我们”）"));
        assertEquals(View.GONE, tagged(dialog, "negtive_sdk").getVisibility());
        tagged(dialog, "positive_sdk").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ageNoticeHasOneButton() {
        // 16 is the minimum age that the notice must state.
        new AgreementDialog(game).showslts(16, "2026-12-17");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("适龄提示", text(dialog, "title_sdk"));
        assertTrue(text(dialog, "message_sdk").contains("《示例游戏》"));
        assertTrue(text(dialog, "message_sdk").contains("适用于年满16周岁及以上的用户"));
        assertEquals(View.GONE, tagged(dialog, "negtive_sdk").getVisibility());
        tagged(dialog, "positive_sdk").performClick();
        assertFalse(dialog.isShowing());
    }
}
