package com.raltenia.xhlpw.bean;

/**
 * Search history record field of SearchActivity; the history itself is kept as one string in
 * preferences (SPUtil), so the record has no fields.
 */
public class SearchRecordBean {
}
