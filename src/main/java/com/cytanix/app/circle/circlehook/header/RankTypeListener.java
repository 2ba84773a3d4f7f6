/*
 * Callback the rank cycle view uses to report the type of the slot that was tapped.
 */
package com.cytanix.app.circle.circlehook.header;

public interface RankTypeListener {

    // 切换了排名的项目
    void onTypeSelected(int position);
}
