/*
 * Shows one asset line item as an inflated row with its name, qty and rQty. Clicking the row shows
 * a toast and opens AssetAddEditFragment on the same line item object. When editDone fires, the
 * fragment is dismissed and the row is redrawn from the held object. The lineItem argument is not
 * read, so the row reflects only changes made to the shared object.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.AssetEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelAssetLink;

public class AssetItemView {

  private View view;
  private TextView lblItemName;
  private TextView lblItemQty;
  private TextView lblItemRQty;

  /**
   * The same instance is handed to the edit fragment and returned by getLineItem, so edits made
   * through either reference are seen by both.
   */
  private AssetTransferModelAssetLink lineItemObj;

  public AssetItemView (AssetApproveAssetActivity activity, AssetTransferModelAssetLink lineItemObj){
    this.lineItemObj = lineItemObj;
    LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view =inflater.inflate(R.layout.asset_line_item,null);
    lblItemName = view.findViewById(R.id.lblItemName);
    lblItemQty = view.findViewById(R.id.lblItemQty);
    lblItemRQty = view.findViewById(R.id.lblItemRQty);
    // The labels are filled once here, and then again after each finished edit.
    populateView();
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Toast.makeText(activity,"Editing: "+lineItemObj.getAssetName(),Toast.LENGTH_LONG).show();
        AssetAddEditFragment dFragment = new AssetAddEditFragment();
        dFragment.setLineItem(lineItemObj);

        dFragment.setEditDoneListener(new AssetEditDoneListener() {
          @Override
          public void editDone(AssetTransferModelAssetLink lineItem) {
            // populateView rereads lineItemObj, so the row text follows whatever the fragment
            // changed on that object.
            dFragment.dismiss();
            populateView();
          }

          @Override
          public void deleteItem() {
            // This callback only dismisses the dialog; this class does not remove or redraw the
            // row.
            dFragment.dismiss();
          }
        });
          dFragment.show(activity.getSupportFragmentManager(), "Edit Asset Line");
        }
    });
  }

  private void populateView(){
    // Each value is followed by a newline, so every label is given an empty second line.
    lblItemName.setText(lineItemObj.getAssetName() + "\n");
    lblItemQty.setText(lineItemObj.getQty() + "\n");
    lblItemRQty.setText(lineItemObj.getrQty() + "\n");
  }

  public View getView(){
    return view;
  }

  /**
   * Package-private; it returns the live object rather than a copy made here.
   */
  AssetTransferModelAssetLink getLineItem(){
    return lineItemObj;
  }
}
