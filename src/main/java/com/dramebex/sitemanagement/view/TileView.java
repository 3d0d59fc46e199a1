/*
 * Builds a card tile from an inflated layout that shows a text label and switches the card
 * background between two color resources according to an enabled flag. One constructor forwards
 * taps and long presses to a callback; the other starts a given activity class on each tap. Both
 * constructors go through initTile, which stores the colors and finds the card before calling
 * setEnabled, because setEnabled reads the card field.
 */
package com.dramebex.sitemanagement.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dramebex.sitemanagement.R;

public class TileView extends RelativeLayout {
    /**
     * Both hold color resource IDs, not color values; setEnabled resolves them through
     * getResources().
     */
    private int enabledColor,disabledColor;
    private CardView card;
    private boolean isEnabled;
    public TileView(Activity activity, String name, boolean goOnline, TileCallback tileCallback, int enbCol, int disCol) {
        super(activity);
        // inflate with this as the root returns this tile itself, so the listeners below cover the
        // whole tile.
        View tileView =initTile(activity, name, goOnline, enbCol, disCol);
        tileView.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tileCallback.clicked();
                                        }
                                    }
        );
        tileView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tileCallback.longClicked();
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    private View initTile(Activity activity, String name, boolean initialEnable, int enableClr, int disableClr) {
        enabledColor=enableClr;
        disabledColor=disableClr;
        isEnabled=initialEnable;
        View tileView =inflate(activity, R.layout.tile_layout, this);
        TextView nameView=findViewById(R.id.tileName);
        nameView.setText(name);
        // The size is given in raw pixels and is not scaled for screen density.
        tileView.setLayoutParams(new ViewGroup.LayoutParams(250,200));
        card=findViewById(R.id.card);
        // This must come after card is found, because setEnabled dereferences card.
        setEnabled(initialEnable);
        return tileView;
    }

    public TileView(Activity activity, String name, String desc, boolean initialEnable, Class dest, int enableClr, int disableClr) {
        super(activity);
        View tileView =initTile(activity, desc, initialEnable, enableClr, disableClr);
        tileView.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A new Intent is built on every tap, so each tap
                                            // starts the destination activity again.
                                            Intent settingIntent =new Intent(activity, dest);
                                            activity.startActivity(settingIntent);
                                        }
                                    }
        );
    }

    /**
     * This overrides View.setEnabled without calling super, so it changes only the card color and
     * the isEnabled field, and the tile stays clickable.
     */
    public void setEnabled(boolean en) {
        isEnabled=en;
        if(en) {
            card.setCardBackgroundColor(getResources().getColor(enabledColor));
        } else {
            card.setCardBackgroundColor(getResources().getColor(disabledColor));
        }
    }
}
