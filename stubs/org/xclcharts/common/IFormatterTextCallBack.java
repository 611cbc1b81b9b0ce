package org.xclcharts.common;

/**
 * Stand-in for XCL-Charts' label formatter callback, which no registry serves: turns a value's
 * text into the label a chart shows.
 */
public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
