/*
 * Market implementation where every operation has an empty body, so calls on it have no effect.
 */
package com.synoza.system;

public class DesktopMarketDummy implements IMarket {

    @Override
    public void StartMarket() {
    }

    @Override
    public void StartBilling(String productId) {
    }

    @Override
    public void CheckAndConsumeProducts() {
    }

    @Override
    public void ShowProductsList() {
    }

    @Override
    public void GoToAppPage() {
    }

}
