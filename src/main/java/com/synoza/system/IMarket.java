package com.synoza.system;

/**
 * Declares store actions: setup, billing by product id, consumption, listing and app page.
 */
public interface IMarket {
    void StartMarket();
    void StartBilling(String productId);
    void CheckAndConsumeProducts();
    void ShowProductsList();
    void GoToAppPage();
}
