/*
 * Encodes an event by writing its a field under one field descriptor, messagingClientEvent, which
 * the static block builds once from 1, y4.d_2.DEFAULT and the named builder.
 */
package app.messaging;

import j3.y2_2;

import java.io.IOException;

public final class MessagingClientEventEncoder implements v4.d_2 {
  public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

  public static final v4.c_2 messagingClientEvent;

  static {
    n3.e_2 builder = v4.c_2.a("messagingClientEvent");
    messagingClientEvent = y2_2.n(1, y4.d_2.DEFAULT, builder);
  }

  @Override
  public final void a(Object value, Object context) throws IOException {
    j5.e_2 event = (j5.e_2) value;
    v4.e_2 output = (v4.e_2) context;
    j5.d_2 payload = event.a;
    output.a(messagingClientEvent, payload);
  }
}
