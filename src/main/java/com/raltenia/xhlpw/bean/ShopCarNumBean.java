package com.raltenia.xhlpw.bean;

/** Cart-count reply (Datas.CartNum): the same envelope and Datas.CartNum as HomeBeanV1. */
public class ShopCarNumBean extends HomeBeanV1 {
}
