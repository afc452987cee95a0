package com.calbedor.bj.zxs.adapter;

/**
 * 意见反馈
 */
public class FeedbackAdapter  {
}
