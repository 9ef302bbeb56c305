/*
 * Checked exception that carries only a message, which the constructor passes to Exception
 * unchanged.
 */
package app.messaging;

import java.util.Locale;

public final class LoggedException extends Exception {

  public LoggedException(String message) {
    super(message);
    if (message != null) {
      message.toLowerCase(Locale.US);
    }
  }
}
