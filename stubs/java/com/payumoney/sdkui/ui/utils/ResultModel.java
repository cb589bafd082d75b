/*
 * Stand-in for the payment SDK's ResultModel, which no registry serves: the result that a payment
 * flow hands to PaymentFlowListener.showResult. Nothing in the app reads a member of it.
 */
package com.payumoney.sdkui.ui.utils;

public class ResultModel {
}
