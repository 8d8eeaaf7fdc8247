package com.lannezo.pInterface;

/**
 * 组合接口：支付接口与广告接口
 */
public interface lanneZoCombinedInterface extends lanneZoInte, lanneZoAdinterface {
}
