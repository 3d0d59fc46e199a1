/*
 * Receives tap and long-press events forwarded from a tile view.
 */
package com.dramebex.sitemanagement.view;

public interface TileCallback {
    void clicked();
    void longClicked();
}
