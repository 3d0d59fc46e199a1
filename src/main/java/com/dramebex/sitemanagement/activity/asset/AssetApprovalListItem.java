/*
 * Adapter that shows each transfer in an AssetTransferModelList as one asset_approval_line row.
 * Count, items and ids all read data.getData() on every call, so that list must not be null. Each
 * row shows the remarks as both title and description, the creator's name, the created date as
 * dd-MM-yyyy, and one line per asset link.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModel;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelAssetLink;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelList;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.Date;

public class AssetApprovalListItem extends BaseAdapter {
    /**
     * Static, so every new adapter overwrites the inflater that earlier instances use.
     */
    private static LayoutInflater inflater = null;
    private final Activity context;
    private AssetTransferModelList data;

    public AssetApprovalListItem(Activity a, AssetTransferModelList data) {
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = a;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.getData().size();
    }

    @Override
    public AssetTransferModel getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the transfer's audit log id rather than the position.
        return data.getData().get(position).getAuditLogId();
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        if (vi == null) {
            // Reuses a recycled row when given one; inflating with a null parent leaves the root's
            // layout parameters unapplied.
            vi = inflater.inflate(R.layout.asset_approval_line, null);
        }

        AssetTransferModel model = getItem(position);
        TextView assetName = vi.findViewById(R.id.assetName);
        TextView transferredBy = vi.findViewById(R.id.transferredBy);
        TextView transferItems = vi.findViewById(R.id.transferItems);
        TextView transferredDate = vi.findViewById(R.id.transferredDate);
        TextView transferDescription = vi.findViewById(R.id.transferDescription);

        assetName.setText(model.getRemarks());
        transferredBy.setText(String.format(context.getResources().getString(R.string.string_transferred_by_name), model.getCreatedUserName()));
        // new Date takes milliseconds since the epoch, so getCreatedDate is read as such before
        // formatting.
        transferredDate.setText(String.format(context.getResources().getString(R.string.string_transferred_date), TimeUtils.parseDateToString(new Date(model.getCreatedDate()), "dd-MM-yyyy")));
        transferDescription.setText(String.format(context.getResources().getString(R.string.string_transferred_description), model.getRemarks()));

        StringBuilder itemsDescription = new StringBuilder();
        if (model.getAssetLinkList() != null) {
            for (AssetTransferModelAssetLink l : model.getAssetLinkList()) {
                // Every entry is prefixed with a newline, so the text starts with a line break and
                // has one name : qty line per link; a null or empty list leaves it empty.
                itemsDescription.append("\n").append(l.getAssetName()).append(" : ").append(l.getQty());
            }
        }
        transferItems.setText(itemsDescription.toString());

        return vi;
    }
}
