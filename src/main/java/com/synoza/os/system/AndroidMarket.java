/*
 * Connects the game's store features to in-app billing through IabHelper. StartBilling launches
 * one purchase, and CheckAndConsumeProducts queries which SKUs in PurchaseList.P_IDS are owned.
 * Both paths end in Consume, which consumes asynchronously and calls HandlePurchase with the SKU
 * of each purchase whose consume succeeded. Failures appear as OK dialogs, except a purchase
 * result of -1005, which is skipped. GoToAppPage opens the Play Store page, and ShowProductsList
 * shows the purchase list on the UI thread.
 */
package com.synoza.os.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.synoza.great_slots.Cuc;
import com.synoza.os.billing.IabHelper;
import com.synoza.os.billing.IabResult;
import com.synoza.os.billing.Inventory;
import com.synoza.os.billing.Purchase;
import com.synoza.os.great_slots.Products;
import com.synoza.os.great_slots.PurchaseList;
import com.synoza.system.IMarket;

import java.util.ArrayList;
import java.util.List;

public class AndroidMarket implements IMarket {

	private Activity context;
	private IabHelper iabHelper;
	private Products products;
	private PurchaseList purchaseList;
	
	public AndroidMarket(final Activity context, final IabHelper iabHelper, final Products products){
		this.context = context;
		this.iabHelper = iabHelper;
		this.products = products;
		
		purchaseList = new PurchaseList();
		
	}
	
	public void SetProductsName(){
		purchaseList.SetProductsName();
	}
	
	/**
	 * Empty: no setup happens here.
	 */
	@Override
	public void StartMarket() {
	}
	
	@Override
	public void GoToAppPage(){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.synoza.os.great_slots"));
		context.startActivity(intent);		
	}
	

	@Override
	public void ShowProductsList() {
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {	
				purchaseList.Show(context);	
			}
		});
		
	}
	
	
	
	
	@Override
	public void StartBilling(String p_id) {
		IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure()) {
					if(result.getResponse() != -1005) // user_cancel
						Cuc.Dialogs().ShowOkDialog("Error: " + result);
				} else {
					// Consumed straight away; the reward is granted only in the consume listener,
					// after a successful consume.
					Consume(purchase);
				}
			}
		};
		
		// Request code 0 is passed with the listener that receives the outcome.
		iabHelper.launchPurchaseFlow(context, p_id, 0, purchaseFinishedListener);
	}
	
	
	
	@Override
	public void CheckAndConsumeProducts() {
		final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result, Inventory inv) {
				if (result.isFailure()){
					Cuc.Dialogs().ShowOkDialog("Error: " + result);
					return;
				}
				
				// This local shadows the products field inside the listener and holds the SKU ids
				// to check.
				String[] products = PurchaseList.P_IDS;
				
				List<Purchase> purchases = new ArrayList<Purchase>();
				
				for(int i = 0; i < products.length; i++){
					// Only owned SKUs are collected, and an empty list is still passed to Consume.
					if(inv.hasPurchase(products[i]))
						purchases.add(inv.getPurchase(products[i]));
				}
				
				Consume(purchases);
		    }
		};
		
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {		
				iabHelper.queryInventoryAsync(gotInventoryListener);
			}
		});
		
	}
	
	
	private void Consume(Purchase purchase){
		List<Purchase> purchases = new ArrayList<Purchase>();
		purchases.add(purchase);
		Consume(purchases);
	}
	
	private void Consume(List<Purchase> purchases){
		
		IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
			public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
				
				// Results are matched to purchases by index, so both lists must be in the same
				// order and of the same length.
				for(int i = 0; i < results.size(); i++){
					if (results.get(i).isSuccess())
						products.HandlePurchase(purchases.get(i).getSku());
					else
						Cuc.Dialogs().ShowOkDialog("Error: " + String.valueOf(results.get(i)));
				}
			}
		};
		
		iabHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
		
	}
}
