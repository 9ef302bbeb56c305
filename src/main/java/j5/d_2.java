/*
 * Holds a messaging event's project number, message id and topic; ENCODER writes them to an
 * encoding context as the fields projectNumber, messageId and topic, in that order.
 */
package j5;

import v4.c_2;

/** Messaging client event payload; ENCODER writes its fields (a null topic is a null field). */
public class d_2 {
    public static final c_2 PROJECT_NUMBER = new c_2("projectNumber");
    public static final c_2 MESSAGE_ID = new c_2("messageId");
    public static final c_2 TOPIC = new c_2("topic");

    /**
     * Casts both arguments, so it accepts only d_2 values and a v4.e_2 context.
     */
    public static final v4.d_2 ENCODER = (value, context) -> {
        d_2 event = (d_2) value;
        ((v4.e_2) context).a(PROJECT_NUMBER, event.projectNumber).a(MESSAGE_ID, event.messageId).a(TOPIC, event.topic);
    };

    public final long projectNumber;
    public final String messageId;
    public final String topic;

    public d_2(long projectNumber, String messageId, String topic) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
        this.topic = topic;
    }
}
