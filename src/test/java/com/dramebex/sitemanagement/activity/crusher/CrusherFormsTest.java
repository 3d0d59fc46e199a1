/*
 * Fills each crusher form one field at a time, as a person would, then saves it and checks the
 * JSON that StandIn.sent returns for the "crusher" path. Master names typed as text must arrive as
 * their ids, payment and tax choices as numbers, and the two weights as one net figure. setUp runs
 * before every test: it resets, prepares the device and places the admin at a site. A refusal is
 * checked through the error left on a field or through a toast, and assertNothingSent then
 * confirms that no data was sent.
 */
package com.dramebex.sitemanagement.activity.crusher;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.open;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The crusher forms, each opened as CrusherDashboardActivity opens it, saved and sent to "crusher". */
@RunWith(RobolectricTestRunner.class)
public class CrusherFormsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    @Test
    public void expenseByCashSendsCategoryAndLedger() throws Exception {
        AddCrusherExpenseActivity form = open(AddCrusherExpenseActivity.class);
        type(form.category, "Spares");
        type(form.amount, "1200");
        // Choosing cash makes the cash-ledger field the one to fill.
        type(form.paymentType, form.getString(R.string.string_cash));
        type(form.cashLedger, "Cash Ledger 2");
        type(form.remarks, "belt");
        takePhoto(form, form.photo1);
        save(form);

        JsonObject data = sent(24, "crusher");
        // The typed category Spares must arrive as id 1502, and Cash Ledger 2 as cashLedgerId
        // 3902.
        assertEquals(1502, data.get("categoryId").getAsLong());
        assertEquals(1200.0, data.get("amount").getAsDouble(), 0);
        // Cash goes out as paymentType 1, and bankId stays -1 because no bank was picked.
        assertEquals(1, data.get("paymentType").getAsInt());
        assertEquals(3902, data.get("cashLedgerId").getAsLong());
        assertEquals(-1, data.get("bankId").getAsLong());
    }

    @Test
    public void inputSendsMastersAndNetWeight() throws Exception {
        AddCrusherInputActivity form = open(AddCrusherInputActivity.class);
        type(form.supplier, "Rock Supplier A");
        type(form.material, "Boulder");
        type(form.crusher, "Crusher 2");
        type(form.billNumber, "IT-2001");
        type(form.vehicleNo, "TN05AA1111");
        type(form.emptyWeight, "8");
        type(form.loadedWeight, "20");
        takePhoto(form, form.wbPhoto);
        save(form);

        JsonObject data = sent(31, "crusher");
        assertEquals(1601, data.get("supplierId").getAsLong());
        assertEquals(2301, data.get("materialId").getAsLong());
        assertEquals(2502, data.get("crusherId").getAsLong());
        // The bill number is sent as the typed text, not as an id.
        assertEquals("IT-2001", data.get("billNumber").getAsString());
        // The net weight is loaded minus empty: 20 - 8 = 12.
        assertEquals(12.0, data.get("netWeightNew").getAsDouble(), 0);
    }

    @Test
    public void saleSendsMastersChoicesAndNetWeight() throws Exception {
        AddCrusherSaleActivity form = open(AddCrusherSaleActivity.class);
        type(form.customer, "Crusher Customer A");
        type(form.material, "20mm Jelly");
        type(form.crusher, "Crusher 1");
        type(form.billNumber, "T-1002");
        type(form.operator, "Operator Two");
        type(form.vehicleNo, "TN05BB2222");
        type(form.emptyWeight, "10");
        type(form.loadedWeight, "25");
        // The amount 7500 matches the price 500 times the net weight of 15.
        type(form.price, "500");
        type(form.amount, "7500");
        type(form.paymentType, form.getString(R.string.string_credit));
        type(form.taxType, form.getString(R.string.string_tax_gst));
        takePhoto(form, form.wbPhoto);
        save(form);

        JsonObject data = sent(29, "crusher");
        assertEquals(1701, data.get("customerId").getAsLong());
        assertEquals(1901, data.get("materialId").getAsLong());
        assertEquals(2501, data.get("crusherId").getAsLong());
        assertEquals(2102, data.get("operatorId").getAsLong());
        // 25 - 10 = 15 for the net weight.
        assertEquals(15.0, data.get("netWeightNew").getAsDouble(), 0);
        assertEquals(7500.0, data.get("amount").getAsDouble(), 0);
        // The choices are compared with the values in Constants, not with fixed numbers.
        assertEquals(Constants.CREDIT, data.get("paymentType").getAsInt());
        assertEquals(Constants.TAX_TYPE_GST, data.get("taxType").getAsInt());
    }

    @Test
    public void customerSendsItsDetails() {
        AddCrusherCustomerActivity form = open(AddCrusherCustomerActivity.class);
        type(form.customerName, "Hill Builders");
        type(form.phone, "9876543210");
        type(form.pinCode, "600001");
        type(form.city, "Chennai");
        save(form);

        JsonObject data = sent(28, "crusher");
        assertEquals("Hill Builders", data.get("customerName").getAsString());
        // The phone is read as a long because 9876543210 is larger than the int maximum of
        // 2147483647.
        assertEquals(9876543210L, data.get("phone").getAsLong());
        assertEquals(600001, data.get("pincode").getAsLong());
        assertEquals("Chennai", data.get("city").getAsString());
    }

    @Test
    public void customerPaymentByAccountSendsCustomerBankAndAccountType() throws Exception {
        AddCrusherCustomerPaymentActivity form = open(AddCrusherCustomerPaymentActivity.class);
        type(form.customer, "Crusher Customer B");
        type(form.amount, "3000");
        // Choosing account makes an account type and a bank needed as well.
        type(form.paymentType, form.getString(R.string.string_account));
        type(form.accountType, form.getString(R.string.string_RTGS));
        type(form.bank, "City Bank");
        type(form.remarks, "part payment");
        takePhoto(form, form.photo1);
        save(form);

        JsonObject data = sent(30, "crusher");
        // The customer's id is sent under the supplierId key.
        assertEquals(1702, data.get("supplierId").getAsLong());
        assertEquals(3000.0, data.get("amount").getAsDouble(), 0);
        // Account goes out as paymentType 2, where cash went out as 1 in the expense test.
        assertEquals(2, data.get("paymentType").getAsInt());
        // RTGS goes out as accountType 3.
        assertEquals(3, data.get("accountType").getAsInt());
        assertEquals(1802, data.get("bankId").getAsLong());
    }

    @Test
    public void supplierPaymentNeedsAccountTypeAndBankForAccountAndALedgerForCash() throws Exception {
        AddCrusherSupplierPaymentActivity form = open(AddCrusherSupplierPaymentActivity.class);
        type(form.supplier, "Rock Supplier A");
        type(form.amount, "5000");
        type(form.remarks, "advance");
        takePhoto(form, form.photo1);
        type(form.paymentType, form.getString(R.string.string_account));
        // Switching to account shows the bank row and hides the cash-ledger row.
        assertEquals(View.VISIBLE, form.bankRow.getVisibility());
        assertEquals(View.GONE, form.cashLedgerRow.getVisibility());
        save(form);
        // With no account type and no bank picked, the save is refused with a toast.
        assertEquals(form.getString(R.string.invalid_transaction_type), ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        // Cash hides the bank and offers "Default Ledger", which is no cash ledger of this site.
        type(form.paymentType, form.getString(R.string.string_cash));
        assertEquals(View.GONE, form.bankRow.getVisibility());
        // After cash is chosen, the ledger field already holds that text without any typing.
        assertEquals("Default Ledger", form.cashLedger.getText().toString());
        save(form);
        // Saving with that ledger leaves an error on the cash-ledger field.
        assertNotNull(form.cashLedger.getError());
        assertNothingSent();

        // Back to account, now with NEFT/IMPS and a bank, so this save goes through.
        type(form.paymentType, form.getString(R.string.string_account));
        type(form.accountType, form.getString(R.string.string_NEFT_IMPS));
        type(form.bank, "State Bank");
        save(form);
        JsonObject data = sent(25, "crusher");
        assertEquals(1601, data.get("supplierId").getAsLong());
        assertEquals(5000.0, data.get("amount").getAsDouble(), 0);
        assertEquals(2, data.get("paymentType").getAsInt());
        // NEFT/IMPS goes out as accountType 2, where RTGS went out as 3.
        assertEquals(2, data.get("accountType").getAsInt());
        assertEquals(1801, data.get("bankId").getAsLong());
        // cashLedgerId is -1 because account was chosen.
        assertEquals(-1, data.get("cashLedgerId").getAsLong());
    }

    @Test
    public void otherSupplierPaymentTakesAMaintenanceVendorByCash() throws Exception {
        AddOtherSupplierPaymentActivity form = open(AddOtherSupplierPaymentActivity.class);
        type(form.supplier, "Auto Works");
        type(form.amount, "750");
        type(form.remarks, "repair advance");
        type(form.paymentType, form.getString(R.string.string_cash));
        type(form.cashLedger, "Cash Ledger 1");
        takePhoto(form, form.photo1);
        save(form);

        JsonObject data = sent(49, "crusher");
        // Auto Works resolves here to 3601, but the crusher supplier form in the refusal test
        // flags the same name.
        assertEquals(3601, data.get("supplierId").getAsLong());
        assertEquals(1, data.get("paymentType").getAsInt());
        // With cash, accountType is -1 because none was chosen.
        assertEquals(-1, data.get("accountType").getAsInt());
        // Cash Ledger 1 arrives as 3901.
        assertEquals(3901, data.get("cashLedgerId").getAsLong());
    }

    @Test
    public void eachFormRefusesAnEmptyOrUnlistedRequiredField() {
        // Each form gets only some of its values, and the test checks which field is left with the
        // error.
        AddCrusherExpenseActivity expense = open(AddCrusherExpenseActivity.class);
        type(expense.amount, "100");
        save(expense);
        // With only the amount typed, remarks must show an error.
        assertNotNull(expense.remarks.getError());

        AddCrusherSupplierPaymentActivity supplierPayment = open(AddCrusherSupplierPaymentActivity.class);
        type(supplierPayment.amount, "100");
        type(supplierPayment.remarks, "x");
        type(supplierPayment.supplier, "Auto Works");
        save(supplierPayment);
        // Auto Works is not on this form's supplier list, so the name does not resolve and the
        // supplier field is flagged.
        assertNotNull(supplierPayment.supplier.getError());

        // The other-supplier list has fuel, machinery, labour, material and maintenance suppliers only.
        AddOtherSupplierPaymentActivity otherPayment = open(AddOtherSupplierPaymentActivity.class);
        type(otherPayment.amount, "100");
        type(otherPayment.remarks, "x");
        type(otherPayment.supplier, "Rock Supplier A");
        save(otherPayment);
        assertNotNull(otherPayment.supplier.getError());

        AddCrusherCustomerPaymentActivity customerPayment = open(AddCrusherCustomerPaymentActivity.class);
        type(customerPayment.remarks, "x");
        save(customerPayment);
        // The amount was left empty, so it is flagged.
        assertNotNull(customerPayment.amount.getError());

        AddCrusherInputActivity input = open(AddCrusherInputActivity.class);
        type(input.supplier, "Rock Supplier A");
        type(input.material, "Boulder");
        type(input.crusher, "Crusher 1");
        type(input.emptyWeight, "8");
        save(input);
        // No vehicle number or loaded weight was typed, and the vehicle number field must be
        // flagged.
        assertNotNull(input.vehicleNo.getError());

        AddCrusherSaleActivity sale = open(AddCrusherSaleActivity.class);
        type(sale.customer, "Crusher Customer A");
        type(sale.material, "M Sand");
        type(sale.crusher, "Crusher 1");
        type(sale.vehicleNo, "TN05BB2222");
        type(sale.emptyWeight, "10");
        type(sale.loadedWeight, "25");
        save(sale);
        // Everything but the payment and tax choices was typed, and the payment type must be
        // flagged.
        assertNotNull(sale.paymentType.getError());

        AddCrusherCustomerActivity customer = open(AddCrusherCustomerActivity.class);
        type(customer.city, "Chennai");
        save(customer);
        // Only the city was typed, so the customer name must be flagged.
        assertNotNull(customer.customerName.getError());

        // None of the seven saves may have sent anything.
        assertNothingSent();
    }
}
