/*
 * Declares an empty public class with no fields or methods.
 */
package com.dralaVia.search.service;

public class WebPageFetcher {
}
