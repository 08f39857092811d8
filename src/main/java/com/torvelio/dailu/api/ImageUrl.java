package com.torvelio.dailu.api;

/**
 * 图片地址
 */
public interface ImageUrl {

}
