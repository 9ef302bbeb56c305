/*
 * Checked exception that carries only a message, which the constructor passes to Exception
 * unchanged.
 */
package app.messaging;

public final class LoggedException extends Exception {

  public LoggedException(String message) {
    super(message);
  }
}
