package velritia.model;

/**
 * The stored-consumer count of one assignment row, with the row's position, group and rd.
 */
public class RecordInfo {

    private String position;
    private int totalRecords;
    private String group;
    private String rdno;

    public void setPosition(String position) {
        this.position = position;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setRdno(String rdno) {
        this.rdno = rdno;
    }
}
