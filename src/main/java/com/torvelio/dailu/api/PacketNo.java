/*
 * Holds response packet codes; NO_10001 marks success, compared as a string.
 */
package com.torvelio.dailu.api;

public interface PacketNo {
    String NO_10001 = "10001";    //成功返回包号

}
