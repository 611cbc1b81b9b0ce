package com.bravolor.student.model;

/**
 * One choice of a choice question: id is the 1-based sub-question, choice the letter. Answer lists
 * are sorted by reflection on the field named "id".
 */
public class Answer {
    /**
     * The field must stay named "id", because answer lists are sorted by reflection on that name.
     */
    private int id;
    private String choice;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getChoice() { return choice; }
    public void setChoice(String choice) { this.choice = choice; }
}
