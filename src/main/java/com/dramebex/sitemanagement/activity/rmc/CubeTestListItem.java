/*
 * Adapts a CubeTestModelList into list rows for cube tests, on the same pattern as QuarryListItem.
 * The count, the items and the row ids read the one wrapped list, and the id of a row is the
 * model's getId value. getView fills nine labels per row from the model, each through a string
 * resource used as a format.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.dto.rmc.CubeTestModel;
import com.dramebex.sitemanagement.rest.dto.rmc.CubeTestModelList;

public class CubeTestListItem extends BaseAdapter {

    /**
     * Static and replaced by each constructor, so all instances share the inflater from the
     * activity passed in most recently.
     */
    private static LayoutInflater inflater = null;
    private final Activity context;
    private CubeTestModelList data;

    public CubeTestListItem(Activity context, CubeTestModelList data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Requires data and its list to be non-null, otherwise getCount throws.
        return this.data.getData().size();
    }

    @Override
    public CubeTestModel getItem(int i) {
        return this.data.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // ListView passes this value as the id argument to item click listeners.
        return this.data.getData().get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused, and all ten views are set again below, so no text is carried
        // over from another record.
        if (view == null) {
            view = inflater.inflate(R.layout.cube_test_list_line, null);
        }

        CubeTestModel model = getItem(i);

        TextView cubeId = view.findViewById(R.id.cubeId);
        TextView customerName = view.findViewById(R.id.customerName);
        TextView materialName = view.findViewById(R.id.materialName);
        TextView deliverySite = view.findViewById(R.id.deliverySite);
        TextView createdDate = view.findViewById(R.id.createdDate);
        TextView testDate = view.findViewById(R.id.testDate);
        TextView dimension = view.findViewById(R.id.dimension);
        TextView weight = view.findViewById(R.id.weight);
        TextView sampleNumber = view.findViewById(R.id.sampleNumber);
        TextView complete = view.findViewById(R.id.approveButton);

        // Every row shows the same completion label, whatever the model holds.
        complete.setText(R.string.string_complete);
        // String.format here uses the device's default locale, so any numeric placeholder in these
        // resources follows that locale's digits and separators.
        cubeId.setText(String.format(context.getResources().getString(R.string.string_cube_id), model.getCubeId()));
        customerName.setText(String.format(context.getResources().getString(R.string.string_cube_customer_name), model.getCustomerName()));
        materialName.setText(String.format(context.getResources().getString(R.string.string_cube_material_name), model.getMaterialName()));
        deliverySite.setText(String.format(context.getResources().getString(R.string.string_cube_delivery_site), model.getDeliverySite()));
        createdDate.setText(String.format(context.getResources().getString(R.string.string_cube_created_date), model.getCreatedDate()));
        testDate.setText(String.format(context.getResources().getString(R.string.string_cube_test_date), model.getTestDate()));
        dimension.setText(String.format(context.getResources().getString(R.string.string_cube_dimension), model.getDimension()));
        weight.setText(String.format(context.getResources().getString(R.string.string_cube_weight), model.getCubeWeight()));
        // The sample number shown here is the model's own value, formatted with the shared
        // sample-number resource.
        sampleNumber.setText(String.format(context.getResources().getString(R.string.string_sample_number), model.getSampleNumber()));

        return view;
    }
}
