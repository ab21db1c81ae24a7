package com.raltenia.xhlpw.bean;

public class SearchRecordBean {
}
