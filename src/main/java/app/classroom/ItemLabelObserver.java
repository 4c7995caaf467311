/*
 * Turns each list delivered to the observer into "id :  label" strings, with two spaces after the
 * colon, and appends them to a list shared with the caller. The kind decides which element type
 * the list is cast to and which getter supplies the label. Nothing is cleared first, so each new
 * emission adds its entries after those of earlier ones.
 */
package app.classroom;

import app.model.Cast;
import app.model.ClassTeacher;
import app.model.Gender;
import app.model.Student;
import app.model.Subject;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ItemLabelObserver implements Observer {
    public final int kind;
    public final ArrayList labels;
    public ItemLabelObserver(ArrayList labels,int kind) {
        this.kind = kind;
        this.labels=labels;
    }

    @Override
    public void onChanged(Object newValue) {
        switch(kind) {
        // The casts are unchecked; a list of the wrong element type fails only inside addLabels,
        // when an element is read. A null list fails there with a NullPointerException.
        case 0: this.addLabels( (List<ClassTeacher>)newValue);
            break;
        case 1: this.addLabels( (List<Cast>)newValue);
            break;
        case 2: this.addLabels( (List<Subject>)newValue);
            break;
        case 3: this.addLabels( (List<Gender>)newValue);
            break;
        case 4: this.addLabels( (List<Student>)newValue);
            break;
        case 5: this.addLabels( (List<Student>)newValue);
            break;
        default: this.addLabels( (List<Subject>)newValue);
            break;
        }
    }
  
    public void addLabels(List it) {
        
        switch(kind) {
        case 0:
        String teacherLabel;
        
        for ( ClassTeacher teacher : (List<ClassTeacher>)it) {
            // For a teacher with id 3 named "Rao" this adds "3 :  Rao".
            teacherLabel = teacher.getId() + " :  " + teacher.getName();
            labels.add(teacherLabel);
        }
            break;
        case 1:
        String castLabel;
        for ( Cast cast : (List<Cast>)it) {
            // The leading "" makes the expression string concatenation from the start.
            castLabel = "" + cast.getId() + " :  " + cast.getCastLabel();
            labels.add(castLabel);
            }
            break;
        case 2:
        String subjectLabel;
            
        for ( Subject subject : (List<Subject>)it) {
            // The (int) cast makes the code print as a whole number.
            subjectLabel = "" + (int)subject.getSubjectCode() + " :  " + subject.getSubjectRegular();
            labels.add(subjectLabel);
           }
            break;
        case 3:
        String genderLabel;
        for ( Gender gender : (List<Gender>)it) {
            genderLabel = "" + gender.getId() + " :  " + gender.getGenderLabel();
            labels.add(genderLabel);
            }
            break;
        case 4:
        // Kinds 4 and 5 build the same text for students, as kind 2 and the default do for
        // subjects.
        for ( Student record : (List<Student>)it) {
            labels.add( record.getId() + " :  " + record.getName() );
            }
            break;
        case 5:
        for ( Student record : (List<Student>)it) {
            String recordLabel = "" + record.getId() + " :  " + record.getName();
            labels.add( recordLabel );
            }
            break;
        default:
        for ( Subject subject : (List<Subject>)it) {
            String codeLabel = "" + (int)subject.getSubjectCode() + " :  " + subject.getSubjectRegular();
            labels.add(codeLabel);
            }
            break;
        }
        
  }
}
