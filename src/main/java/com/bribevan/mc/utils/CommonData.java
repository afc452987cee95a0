package com.bribevan.mc.utils;

/**
 * Choices of the profile's country and region pickers: cities[i] holds the regions of
 * countries[i].
 */
public class CommonData {

    public static final String[] countries = {"中国", "美国", "加拿大", "英国", "澳大利亚", "日本", "其他"};

    public static final String[][] cities = {
            {"北京", "天津", "上海", "重庆", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "江苏",
                    "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
                    "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "香港", "澳门",
                    "台湾"},
            {"纽约", "加利福尼亚", "得克萨斯", "华盛顿", "其他"},
            {"安大略", "不列颠哥伦比亚", "魁北克", "其他"},
            {"伦敦", "其他"},
            {"新南威尔士", "维多利亚", "其他"},
            {"东京", "大阪", "其他"},
            {"其他"}};
}
