package altelix.model;

/**
 * Gson DTO for the answer to a reading upload: whether it was accepted and the server's message.
 */
public class MeterUploadResponse extends GeneralResponse {
}
