package com.bravolor.student.homework.dowork;

import org.xclcharts.common.IFormatterTextCallBack;

import java.text.DecimalFormat;

class PercentFormatter
  implements IFormatterTextCallBack
{
  final AssignmentProgressView progressView;
  
  PercentFormatter(AssignmentProgressView paramAssignmentProgressView)
  {
    this.progressView = paramAssignmentProgressView;
  }
  
  @Override
  public String textFormatter(String paramString)
  {
    // The input must be a numeric string; for example "0.256" is formatted as "26%".
    Double localDouble = Double.valueOf(Double.parseDouble(paramString));
    return new DecimalFormat("0%").format(localDouble);
  }
}
