/*
 * Global, mutable test case; AdsManagerTest sets NO_MORE_ADS so that hasMoreAds answers false.
 */
package com.dorvino.base.utils;

public class Test
{
    public enum TestCase
    {
        NONE,
        NO_MORE_ADS
    }

    public static TestCase CASE = TestCase.NONE;
}
