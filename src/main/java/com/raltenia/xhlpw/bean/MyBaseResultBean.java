package com.raltenia.xhlpw.bean;

/** Reply whose Datas carries only a Message: the same shape as BaseContentBean. */
public class MyBaseResultBean extends BaseContentBean {
}
