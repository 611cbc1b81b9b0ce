/*
 * Chart label formatter that parses the label text as a number and renders it as a whole percent,
 * so "0.256" becomes "26%".
 */
package com.bravolor.student.homework.dowork;

import org.xclcharts.common.IFormatterTextCallBack;

import java.text.DecimalFormat;

class PercentFormatter
  implements IFormatterTextCallBack
{
  final AssignmentProgressView progressView;
  
  PercentFormatter(AssignmentProgressView progressView)
  {
    this.progressView = progressView;
  }
  
  @Override
  public String textFormatter(String text)
  {
    // Text that is not a number makes parseDouble throw NumberFormatException.
    return new DecimalFormat("0%").format(Double.parseDouble(text));
  }
}
