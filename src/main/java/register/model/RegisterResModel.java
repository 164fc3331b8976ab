package register.model;

import altelix.model.GeneralResponse;

/**
 * Gson DTO for the answer to a registration: whether it was accepted and the server's message,
 * which holds the new user id.
 */
public class RegisterResModel extends GeneralResponse {
}
