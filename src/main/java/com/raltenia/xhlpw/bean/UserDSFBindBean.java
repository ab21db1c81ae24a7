package com.raltenia.xhlpw.bean;

/** Reply of third-party bind/unbind: the same shape as BaseContentBean. */
public class UserDSFBindBean extends BaseContentBean {
}
