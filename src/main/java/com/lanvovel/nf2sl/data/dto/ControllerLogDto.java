/*
 * XML-bound controller message extending the application log with a code, a level and text.
 * Constructors given no code derive one from the level.
 */
package com.lanvovel.nf2sl.data.dto;

import java.net.HttpURLConnection;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ctrlMessage")
@XmlType(name = "ctrlMessage")
public class ControllerLogDto extends ApplicationLogDto {

  public ControllerLogDto() {
    super();
  }

  public ControllerLogDto(String message) {
    // A message with no level is logged as INFO with code 200.
    super(HttpURLConnection.HTTP_OK, LogLevel.INFO, message);
  }

  public ControllerLogDto(LogLevel level, String message) {
    // A level whose code is at least NOTICE's code maps to 200; a lower code maps to 500.
    super(level.getCode() >= LogLevel.NOTICE.getCode() ? HttpURLConnection.HTTP_OK
        : HttpURLConnection.HTTP_INTERNAL_ERROR, level, message);
  }

  public ControllerLogDto(int code, LogLevel level, String message) {
    super(code, level, message);
  }

}
