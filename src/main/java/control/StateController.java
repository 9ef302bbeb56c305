package control;

/** Payload of ProfileHelper.onChanged, which only checks that it holds one. */
public class StateController {
}
