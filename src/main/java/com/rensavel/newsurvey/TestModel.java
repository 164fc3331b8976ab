package com.rensavel.newsurvey;

/**
 * The entity of the TEST_MODEL table, which DaoMaster creates and DaoSession registers.
 */
public class TestModel {

    private Long id;
    private String name;

    public TestModel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public TestModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
